// Stands in for the WeChat SDK's authorisation (the same helper).
package unnamed

typealias WeChatAuth = WxAuthHelper
