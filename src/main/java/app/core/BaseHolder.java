package app.core;

/**
 * Empty base type with no members.
 */
abstract class BaseHolder {}
