// Stand-in for the ByteDance content SDK's short drama (id, title, episode count, episode being watched).
package com.bytedance.sdk.dp;

import java.io.Serializable;

public class DPDrama implements Serializable {
    public long id;
    public String title;
    public int total;
    public int index = 1;
}
