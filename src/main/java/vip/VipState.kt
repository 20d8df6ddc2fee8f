/*
 * Three-way result of a VIP check: login needed, VIP, or not VIP.
 */
package vip

/**
 * Result of the VIP check.
 */
enum class VipState {
    NeedLogin, Vip, NotVip
}
