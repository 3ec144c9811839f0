// Stand-in for the Zeus SDK's sign-in token; no sign-in succeeds here, so none is made.
package com.zeus.sdk.param;

public class AresToken {
}
