package com.zenvovia.happy.look.net

/**
 * Marks the beans that go over the wire as they are (request bodies, responses, config), so that
 * nothing renames their fields.
 */
interface BaseIgnore
