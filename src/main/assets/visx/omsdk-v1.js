/* Stand-in for the Open Measurement SDK script that the visx SDK puts into each creative. */
window.omidSessionInterface = window.omidSessionInterface || {};
