/*
 * Resumes a suspended coroutine with a failure when invoked, so the awaiting coroutine gets an
 * Exception thrown at its suspension point.
 */
package com.jaldarex.privatehour.feature.mine.feedback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadFailedCallback implements Function0<Unit> {
    public final kotlinx.coroutines.CancellableContinuation continuation;

    public UploadFailedCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Unit invoke() {
        kotlinx.coroutines.CancellableContinuation continuation = this.continuation;
        // createFailure wraps the Exception so that resumeWith delivers it as a thrown error, not
        // as a value.
        continuation.resumeWith(ResultKt.createFailure(new Exception("上传失败")));
        return Unit.INSTANCE;
    }
}
