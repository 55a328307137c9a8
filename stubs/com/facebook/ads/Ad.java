// Plain stand-in for the Facebook Audience Network ad type passed to listener callbacks.
package com.facebook.ads;

public interface Ad {
}
