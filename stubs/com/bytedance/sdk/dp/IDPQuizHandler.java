// Stand-in for the ByteDance content SDK's quiz answer handler.
package com.bytedance.sdk.dp;

public interface IDPQuizHandler {
    void reportResult(int result);
}
