/*
 * Keeps one process-wide bit mask for the user's category, rebuilt by updateUserLevel from
 * activation credentials and settings and read through static checks. Until updateUserLevel runs
 * the mask is 0, which reads as unknown.
 */
package com.elvevia.datumandroid.global;

public class UserLevel {
  /**
   * Each category is its own bit. UNKNOWN and NORMAL are both 0, so a mask with no bits counts as
   * unknown, and nothing here sets the QA bit.
   */
  private static final int USER_LEVEL_UNKNOWN = 0;
  private static final int USER_LEVEL_ENTERPRISE = 1;
  private static final int USER_LEVEL_FRIENDLY = 1 << 1;
  private static final int USER_LEVEL_ANONYMOUS = 1 << 2;
  private static final int USER_LEVEL_DATUMLAB = 1 << 3;
  private static final int USER_LEVEL_NORMAL = 0;
  private static final int USER_LEVEL_DEVELOPER =  1 << 5;
  private static final int USER_LEVEL_QA =  1 << 6;
  
  private static int userLevel = 0; // init to normal user

  public UserLevel() {
  }

  public static void updateUserLevel() {
    
    // An activation code starting with [dev] makes the developer bit 32 the base; any other code
    // gives a base of 0.
    userLevel = (ActivationCredentials.getInstance().getStringProperty("customerActivationCode").startsWith("[dev]")? USER_LEVEL_DEVELOPER : USER_LEVEL_NORMAL);
    
    // With a non-empty code, only the first match among these adds its bit: the anonymous code,
    // the DatumLab polling flag, a non-empty register URL, a non-empty activation_code. For
    // example, [dev]x with a register URL gives 32 | 2 = 34.
    if (ActivationCredentials.getInstance().getStringProperty("customerActivationCode").length() != 0)
      if (ActivationCredentials.getInstance().getStringProperty("customerActivationCode").equalsIgnoreCase("<anonymous-activation-code>"))
        
        userLevel |= USER_LEVEL_ANONYMOUS;
        
      else if (ActivationSettings.getInstance().getBooleanProperty("DatumLabPollingFlag"))
        userLevel |= USER_LEVEL_DATUMLAB;
      else if (ActivationSettings.getInstance().getRegisterUrl().length() > 0)
        userLevel |= USER_LEVEL_FRIENDLY;
      else if (ActivationCredentials.getInstance().getStringProperty("activation_code").length() > 0)
        userLevel |= USER_LEVEL_ENTERPRISE;
    
    System.out.println("userLevel: " + userLevel);
  }
  
  public int getUserLevel() {
    return userLevel;
  }
  
  public static boolean isDeveloper() {
    return (userLevel & USER_LEVEL_DEVELOPER) == USER_LEVEL_DEVELOPER;
  }
  
  public static boolean isQa() {
    return (userLevel & USER_LEVEL_QA) == USER_LEVEL_QA;
  }

  public static boolean isAnonymousUser() {
    return (userLevel & USER_LEVEL_ANONYMOUS) == USER_LEVEL_ANONYMOUS;
  }

  public static boolean isFriendlyUser() {
    return (userLevel & USER_LEVEL_FRIENDLY) == USER_LEVEL_FRIENDLY;
  }

  public static boolean isEnterpriseUser() {
    return (userLevel & USER_LEVEL_ENTERPRISE) == USER_LEVEL_ENTERPRISE;
  }

  public static boolean isDatumLabUser() {
    return (userLevel & USER_LEVEL_DATUMLAB) == USER_LEVEL_DATUMLAB;
  }

  public static boolean isUnknownUser() {
    return userLevel == USER_LEVEL_UNKNOWN;
  }
  
  public static  boolean isActivated() {
    return isEnterpriseUser() || isDatumLabUser();
  }

  /**
   * The checks run in a fixed order, so 34 reports Friendly. A developer-only 32 is not unknown,
   * yet it matches no branch and keeps the default Unknown.
   */
  public static String getStringUserLevel()
  {
    String userClass = new String("Unknown");

    if (UserLevel.isUnknownUser()) {
      userClass = "Unknown";
    } else if (UserLevel.isEnterpriseUser()) {
      userClass = "Enterprise";
    } else if (UserLevel.isFriendlyUser()) {
      userClass = "Friendly";
    } else if (UserLevel.isAnonymousUser()) {
      userClass = "Anonymous";
    } else if (UserLevel.isDatumLabUser()) {
      userClass = "DatumLab";
    }
    
    return userClass;
  }
}
