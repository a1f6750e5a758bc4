/*
 * Each state is a singleton object, so a screen can compare states by identity.
 */
package com.en.libcommon.mvvm

/**
 * State of a request that a ViewModel reports to its screen: loading, success (with or without
 * data), error (ErrorState) and finish, which follows every outcome.
 */
abstract class StateActionEvent

object LoadState : StateActionEvent()

object SuccessState : StateActionEvent()

object SuccessEmptyState : StateActionEvent()

object FinishState : StateActionEvent()
