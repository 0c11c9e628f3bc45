/*
 * Holds a domain and account identifier pair as immutable supply chain data.
 */
package com.taltator.addapptr.internal

class SupplyChainData(val domain: String, val accountId: String)
