// Stand-in for the ByteDance content SDK's feed ad listener (the stand-in feed shows no ads).
package com.bytedance.sdk.dp;

public abstract class IDPAdListener {
}
