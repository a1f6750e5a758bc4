package com.norrorel.modulemain.mine.entity

/**
 * The answer of Commission/myLevel. ApiServicer.getLevel has no caller, so nothing of it is read.
 */
class LevelEntity
