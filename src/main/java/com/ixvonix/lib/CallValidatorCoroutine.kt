/*
 * Runs the rest of the pipeline with the subject; any throwable is unwrapped, passed to
 * CallValidator.handleException with the target's request, then rethrown.
 */
package com.ixvonix.lib

class CallValidatorCoroutine(private val validator: CallValidator) {
    suspend operator fun invoke(context: InterceptorContext, subject: PipelineSubject) {
        try {
            context.proceedWith(subject)
        } catch (e: Throwable) {
            val cause = ThrowableUtils.unwrapCause(e)
            val source = context.target as RequestSource
            CallValidator.handleException(validator, cause, source.toRequest())
            throw cause
        }
    }
}
