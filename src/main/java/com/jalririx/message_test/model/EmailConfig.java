package com.jalririx.message_test.model;

/**
 * Account and servers of the e-mail tests; the servers stay null when the configuration has none.
 */
public class EmailConfig {
    /**
     * Username and password start as empty strings rather than null.
     */
    private String username = "";
    private String password = "";
    /**
     * Stays null when the configuration has no IMAP server.
     */
    private MailingService imap;
    private MailingService smtp;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public MailingService getImap() {
        return imap;
    }

    public void setImap(MailingService imap) {
        this.imap = imap;
    }

    public MailingService getSmtp() {
        return smtp;
    }

    public void setSmtp(MailingService smtp) {
        this.smtp = smtp;
    }
}
