package app.core;

public final class ReportConstants {


}
