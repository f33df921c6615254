/*
 * Declares TsManager, an empty class with no members, state or behavior.
 */
package com.jalririx.ts

class TsManager
