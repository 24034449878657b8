// Stand-in for Matisse's ImageEngine (com.zhihu.matisse): the system picker draws its own thumbnails, so an engine here loads nothing.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
