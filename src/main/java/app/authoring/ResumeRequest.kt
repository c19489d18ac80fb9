/*
 * Runs one suspending call on source as a resumable coroutine body, keeping its progress in label.
 */
package app.authoring

import I.S1_2

class ResumeRequest(
    val source: S1_2,
    completion: c8.e_2?
) : e8.i_2(2, completion), l8.e_2 {
    var label: Int = 0

    /**
     * Each create builds a fresh instance over the same source, so that instance starts again at
     * label 0.
     */
    override fun create(value: Any?, completion: c8.e_2): c8.e_2 {
        return ResumeRequest(source, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as v8.E_2, completion as c8.e_2) as ResumeRequest).invokeSuspend(Y7.n_2.a)
    }

    // Label 0 starts the sheet state's suspending call, label 1 resumes after it.
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = d8.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            com.bumptech.glide.d_2.N1(result)
        } else {
            com.bumptech.glide.d_2.N1(result)
            // label is set to 1 before the call, so a later resume takes the other branch instead
            // of calling source again.
            label = 1
            if (source.b(this) === suspended) {
                return suspended
            }
        }
        return Y7.n_2.a
    }
}
