/*
 * Lets code call ToastHelper under the name ToastUtil.
 */
package unnamed

typealias ToastUtil = ToastHelper
