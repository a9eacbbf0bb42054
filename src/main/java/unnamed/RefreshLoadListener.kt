package unnamed

typealias RefreshLoadListener = com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
