package OKL

import android.content.Context

/**
 * The environment report below API 22, which has no subscription manager, so it reads only the
 * common fields.
 */
class LegacyEnvironmentReport(
    logger: JsonSerializer,
    context: Context,
    permissionsChecker: PermissionsChecker
) : EnvironmentReport(logger, context, permissionsChecker)
