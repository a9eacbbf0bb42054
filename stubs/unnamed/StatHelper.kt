// Stands in for the statistics SDK wrapper (the same helper).
package unnamed

typealias StatHelper = StatisticsHelper
