/*
 * Lets code call DisplayUtils under the name DensityUtils.
 */
package unnamed

typealias DensityUtils = DisplayUtils
