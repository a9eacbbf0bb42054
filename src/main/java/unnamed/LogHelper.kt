/*
 * Lets code call LogUtils under the name LogHelper.
 */
package unnamed

typealias LogHelper = LogUtils
