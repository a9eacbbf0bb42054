package unnamed

typealias RefreshLayoutView = com.scwang.smart.refresh.layout.api.RefreshLayout
