package com.jaldarex.privatehour.feature.mine.feedback;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/**
 * Fails the waiting upload. The suspended caller resumes with an Exception carrying a fixed
 * message.
 */
public final class UploadFailedCallback implements Function0 {
    public final kotlinx.coroutines.f_2 continuation;

    public UploadFailedCallback(kotlinx.coroutines.g_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        kotlinx.coroutines.f_2 continuation = this.continuation;
        continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(new Exception("上传失败"))));
        return q2.r_2.a;
    }
}
