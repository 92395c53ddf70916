/*
 * Empty marker interface with no members; FAQVM implements it.
 */
package com.melneren.oneapp.ui.faq.questions

interface FAQVMMarker
