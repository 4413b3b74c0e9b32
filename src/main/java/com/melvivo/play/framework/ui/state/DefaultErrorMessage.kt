/*
 * Maps each AppError case to a fixed Chinese user message and ignores any data the case carries.
 * The when has no else branch, so a new AppError subtype will not compile until it gets a message
 * here.
 */
package com.melvivo.play.framework.ui.state

import com.melvivo.play.framework.core.AppError

/**
 * 默认 AppError → 中文用户提示文案，供 StatefulPage 作为默认错误文案使用。
 *
 * when 分支覆盖 AppError 全部子类型。
 */
internal fun defaultErrorMessage(error: AppError): String =
    when (error) {
        AppError.NetworkUnavailable    -> "网络不可用，请检查网络连接后重试"
        AppError.Timeout               -> "请求超时，请稍后再试"
        AppError.Cancelled             -> "请求已取消"
        AppError.LoginExpired          -> "登录状态已失效"
        AppError.PermissionDenied      -> "没有执行此操作的权限"
        is AppError.InvalidParams      -> "请求参数不正确"
        AppError.NotFound              -> "没有找到请求的内容"
        AppError.Conflict              -> "当前操作与已有数据冲突"
        AppError.RateLimited           -> "操作过于频繁，请稍后再试"
        is AppError.ServiceUnavailable -> "服务暂时不可用"
        is AppError.UnknownError       -> "发生未知错误"
    }
