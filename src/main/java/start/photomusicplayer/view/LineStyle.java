/*
 * Two drawing styles, straight line or curve, with no behavior of their own.
 */
package start.photomusicplayer.view;

enum LineStyle {
    Line, Curve
}
