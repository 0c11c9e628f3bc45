package com.tappx.ads;

/** The state a banner's view is in when it is handed over. */
public class ViewState {
}
