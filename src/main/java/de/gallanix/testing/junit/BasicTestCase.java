package de.gallanix.testing.junit;

import junit.framework.TestCase;

/**
 * Common base of the project's JUnit 3 style test cases.
 */
public abstract class BasicTestCase extends TestCase {
}
