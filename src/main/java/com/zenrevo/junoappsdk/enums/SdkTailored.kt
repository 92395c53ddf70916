/*
 * Lists tailored features, each identified by a numeric string code.
 */
package com.zenrevo.junoappsdk.enums

/**
 * tailor的内容
 */
enum class SdkTailored(val code: String) {
    SMART_SCHEDULE_TAILORED("37620549")//配置智能充电任务
}
