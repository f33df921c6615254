package OKL

/**
 * What a report manager uploads when it resumes (ReportManager2.resume). The SDK's manager uploads
 * nothing itself and reads none of it.
 */
interface UploadSpec
