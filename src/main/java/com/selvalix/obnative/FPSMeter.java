package com.selvalix.obnative;

/**
 * Frame-rate meter that OCamera creates; OCamera calls none of its members.
 */
public class FPSMeter {
}
