package unnamed

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

typealias NavigatorAdapter = CommonNavigatorAdapter
typealias PagerIndicator = IPagerIndicator
typealias PagerTitleView = IPagerTitleView
