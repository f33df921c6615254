/*
 * Maps one network interface to Simple XML as a name followed by its IPv4 and IPv6 addresses.
 */
package com.jalririx.ts.core

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Order

/**
 * With inline = true, each address is written as a sibling element with no wrapping list element.
 */
@Order(elements = ["INTERFACE", "IPv4", "IPv6"])data class NetInterface(
        @field: Element(name = "INTERFACE")
        var name: String = "",

        @field: ElementList(entry = "IPv4", inline = true)
        var ipv4: List<String> = emptyList(),

        @field: ElementList(entry = "IPv6", inline = true)
        var ipv6: List<String> = emptyList()
)
