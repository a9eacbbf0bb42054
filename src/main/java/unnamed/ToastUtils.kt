/*
 * Lets code call ToastHelper under the name ToastUtils.
 */
package unnamed

typealias ToastUtils = ToastHelper
