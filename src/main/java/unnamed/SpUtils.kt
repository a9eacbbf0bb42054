/*
 * Lets code call SpUtil under the name SpUtils.
 */
package unnamed

typealias SpUtils = SpUtil
