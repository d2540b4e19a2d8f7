/*
 * Wildcard segment: an optional star plus a count of question marks.
 */
package de.gallanix.lfu.navigator.search;

class TextPattern
{
	public boolean star = false;

	public int numQuestionMarks = 0;

	public String str = "";


	boolean checkStarsQuestionMarks(int leftIdx, int rightIdx)
	{
		if (star)
		{
			// Gap 4, two marks: true with star, false without.
			if (rightIdx - leftIdx >= numQuestionMarks)
			{
				return true;
			}
		}
		else
		{
			if (rightIdx - leftIdx == numQuestionMarks)
			{
				return true;
			}
		}
		return false;
	}
}
