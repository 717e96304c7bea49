package nl.elletec.rng.data.entity;

import hm.c_2;

public enum ImagePosition
{
  @c_2("left") LEFT,
  @c_2("right") RIGHT
}
