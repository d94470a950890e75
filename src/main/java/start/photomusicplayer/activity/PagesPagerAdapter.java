/*
 * Pager adapter over a fixed list of page views. Each page object is the view itself: it is added
 * to the container when created and removed when destroyed, so identity comparison matches a view
 * to its page, and the page count is the list size.
 */
package start.photomusicplayer.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PagesPagerAdapter extends android.support.v4.view.bn
{
	String tag = "MyPagerAdapter";
	List pages;

	public PagesPagerAdapter(List data)
	{
		pages = data;
	}

	@Override
	public int a()
	{
		return pages.size();
	}

	@Override
	public boolean a(View arg0, Object arg1)
	{
		return arg0 == arg1;
	}

	@Override
	public Object a(ViewGroup viewGroup, int position)
	{
		((ViewPager) viewGroup).addView((View) pages.get(position));
		return pages.get(position);
	}

	@Override
	public void a(ViewGroup viewGroup, int position, Object object)
	{
		((ViewPager) viewGroup).removeView((View) pages.get(position));
	}

	@Override
	public int a(Object object)
	{
		return super.a(object);
	}
}
