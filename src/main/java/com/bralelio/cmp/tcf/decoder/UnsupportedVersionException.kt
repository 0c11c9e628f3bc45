package com.bralelio.cmp.tcf.decoder

/**
 * Raised for a TC string whose version is not 2.
 */
class UnsupportedVersionException : Exception()
