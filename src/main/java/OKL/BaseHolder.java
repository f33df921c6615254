/*
 * Empty package-private abstract base type with no members or behavior.
 */
package OKL;

abstract class BaseHolder {}
