/*
 * Runs three suspending pipeline interceptors as a hand-written state machine chosen by kind.
 * invoke either builds a fresh step directly (kind 0) or through createStep (kinds 1 and above),
 * stores the pipeline in state and starts invokeSuspend at label 0. Kind 0 proceeds the pipeline
 * and, if that throws, does bookkeeping before rethrowing. Kind 1 installs a new job on the
 * request around proceeding and finishes that job on both outcomes. Other kinds transform the body
 * through a1.g_2 and proceed with the result only when it is non-null.
 */
package app.hooks

import app.message.d0_2

import j0.j_2

import j2.q_2

import s2.d1_2
import s2.g1_2
import s2.n0_2
import s2.n1_2
import s2.r1_2
import s2.t_2
import s2.w1_2

import x1.b0_2

import x2.m_2

import z0.f0_2
import z0.k_2

/**
 * Three merged suspending pipeline interceptors; [kind] selects the body, [label] and [state]
 * hold the resume point and the value kept across a suspension.
 */
class CoroutineStep(val receiver: Any?, completion: b2.e_2<Any?>?, val kind: Int) :
    d2.i_2(3, completion), q_2<Any?, Any?, Any?, Any?> {
    /**
     * Resume point: 0 means not yet started, 1 means suspended at the first call, and 2 (used only
     * by the transform kind) means suspended while proceeding; any other value makes invokeSuspend
     * throw IllegalStateException.
     */
    var label: Int = 0
    /**
     * Holds the pipeline until the first suspension; kind 1 then replaces it with its request job
     * so a resume can finish that job.
     */
    var state: Any? = null

    /**
     * The subject argument is not used; each call gets its own step object, so label and state are
     * never shared between pipeline runs.
     */
    fun createStep(pipeline: o1.f_2, subject: Any?, completion: b2.e_2<Any?>): Any? {
        val unit = b0_2.a
        when (kind) {
            1 -> {
                val step = CoroutineStep(receiver as f_2, completion, 1)
                step.state = pipeline
                return step.invokeSuspend(unit)
            }
            else -> {
                val step = CoroutineStep(receiver as a1.g_2, completion, 2)
                step.state = pipeline
                return step.invokeSuspend(unit)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val pipeline = p1 as o1.f_2
                // This cast only checks the argument's type; the value itself is never read.
                p2 as e1.d_2
                val completion = p3 as b2.e_2<Any?>
                val step = CoroutineStep(receiver as f_2, completion, 0)
                step.state = pipeline
                return step.invokeSuspend(b0_2.a)
            }
            1 -> return createStep(p1 as o1.f_2, p2, p3 as b2.e_2<Any?>)
            else -> return createStep(p1 as o1.f_2, p2, p3 as b2.e_2<Any?>)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val unit = b0_2.a
        when (kind) {
            0 -> {
                val suspended = c2.a_2.COROUTINE_SUSPENDED
                val pipeline: o1.f_2
                val failure: Throwable
                if (label == 0) {
                    j_2.a0(result)
                    pipeline = state as o1.f_2
                    failure = try {
                        state = pipeline
                        label = 1
                        // Proceeding may finish synchronously; only the COROUTINE_SUSPENDED marker
                        // makes the step return early, and the later resume comes back here with
                        // label 1.
                        if (pipeline.d(this) === suspended) {
                            return suspended
                        }
                        return unit
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    pipeline = state as o1.f_2
                    failure = try {
                        j_2.a0(result)
                        return unit
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Reached only when proceeding threw: it calls e() on the request context and
                // looks up the handler entry registered for d0_2.i before rethrowing the original
                // failure.
                val events = (receiver as f_2).o
                val definition = d0_2.i
                (pipeline.a as u0.c).e()
                val head: m_2? = (events.b_2 as m1.a_2).a(definition) as r1_2?
                if (head != null) {
                    // Walks the handler list of the event until it is back at the head.
                    var node = head.e() as m_2
                    while (node != head) {
                        node = node.f()
                    }
                }
                throw failure
            }
            1 -> {
                val suspended = c2.a_2.COROUTINE_SUSPENDED
                val job: t_2
                val failure: Throwable?
                if (label == 0) {
                    j_2.a0(result)
                    val pipeline = state as o1.f_2
                    // The request's current job becomes the parent of a new w1_2 job that replaces
                    // it on the request while the pipeline proceeds.
                    val parentJob: d1_2 = (pipeline.a as d1.c).e
                    val requestJob = w1_2(parentJob)
                    val clientJob = (receiver as f_2).d.get(a1.j_2.y)!! as d1_2
                    f0_2.a
                    // clientJob registers a k_2 wrapping requestJob, and requestJob registers an
                    // a_2 wrapping the returned handle, so each keeps a reference to the other.
                    val handle: n0_2 = clientJob.M(k_2(requestJob, 1))
                    requestJob.M(a_2(handle, 5))
                    job = requestJob
                    failure = try {
                        val request = pipeline.a as d1.c
                        request.e = requestJob
                        state = requestJob
                        label = 1
                        if (pipeline.d(this) === suspended) {
                            return suspended
                        }
                        null
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = state as t_2
                    failure = try {
                        j_2.a0(result)
                        null
                    } catch (e: Throwable) {
                        e
                    }
                }
                // On failure the job first receives W with a v_2 carrying the failure, then the
                // failure is rethrown; k0 runs on the job in both cases, in the finally for
                // failures and just below for success.
                if (failure != null) {
                    try {
                        val completable: n1_2 = job as g1_2
                        completable.W(s2.v_2(false, failure))
                        throw failure
                    } finally {
                        (job as g1_2).k0()
                    }
                }
                (job as g1_2).k0()
                return unit
            }
            else -> {
                val suspended = c2.a_2.COROUTINE_SUSPENDED
                val pipeline: o1.f_2
                // When resuming at label 1, the value delivered by the resume is the transformer's
                // output and takes the place of a synchronous return.
                var subject = result
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        j_2.a0(result)
                        return unit
                    }
                    pipeline = state as o1.f_2
                    j_2.a0(result)
                } else {
                    j_2.a0(result)
                    pipeline = state as o1.f_2
                    val transformer = receiver as a1.g_2
                    val request = pipeline.a as d1.c
                    val body = pipeline.c()
                    state = pipeline
                    label = 1
                    // The transformer gets the request, the current pipeline subject and this step
                    // as its continuation.
                    val transformed = transformer.a(request, body, this)
                    if (transformed === suspended) {
                        return suspended
                    }
                    subject = transformed
                }
                // A null transform result ends the step without calling pipeline.e, so nothing is
                // passed on.
                if (subject == null) {
                    return unit
                }
                // state is cleared because a resume at label 2 only needs to return unit.
                state = null
                label = 2
                if (pipeline.e(subject, this) !== suspended) {
                    return unit
                }
                return suspended
            }
        }
    }
}
