package OKL

/**
 * What a report manager uploads when it resumes (ReportManager.resume). The SDK's manager uploads
 * nothing itself and reads none of it.
 */
interface UploadSpec
