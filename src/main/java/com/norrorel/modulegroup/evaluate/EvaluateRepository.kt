/*
 * Declares an empty repository class with no members.
 */
package com.norrorel.modulegroup.evaluate

class EvaluateRepository
