// Stands in for the withdrawal's one-tap phone sign-in, which the ad wrapper runs.
package unnamed

typealias WithdrawAuth = AdManager
