package unnamed

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

typealias PullRefreshLayout = RefreshLayout
typealias RefreshLoadMoreListener = OnRefreshLoadMoreListener
