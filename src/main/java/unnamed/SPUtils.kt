/*
 * Lets code call SpUtil under the name SPUtils.
 */
package unnamed

typealias SPUtils = SpUtil
