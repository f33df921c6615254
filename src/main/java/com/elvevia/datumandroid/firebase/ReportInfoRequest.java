/*
 * Passes a project id and name to the AddHandsetRequest constructor and adds nothing of its own.
 */
package com.elvevia.datumandroid.firebase;

public class ReportInfoRequest extends AddHandsetRequest {

    public ReportInfoRequest(String projectId, String projectName) {
        super(projectId, projectName);
    }
}
