/*
 * Lets code call StatisticsHelper under the name TrackerHelper.
 */
package unnamed

typealias TrackerHelper = StatisticsHelper
