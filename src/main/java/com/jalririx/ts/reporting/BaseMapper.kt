/*
 * Base for mappers between two models; either direction throws IllegalStateException unless a
 * subclass overrides it.
 */
package com.jalririx.ts.reporting

abstract class BaseMapper<OutModel : Any, InModel : Any> {

    open fun mapTo(model: InModel): OutModel {
        throw IllegalStateException("Not supported!")
    }

    open fun mapFrom(model: OutModel): InModel {
        throw IllegalStateException("Not supported!")
    }
}
